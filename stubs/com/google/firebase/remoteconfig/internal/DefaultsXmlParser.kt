// Stand-in for Firebase Remote Config's defaults parser (com.google.firebase:firebase-config),
// written because no registry serves it here. It reads the defaults xml resource the caller names,
// <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>, into a map.
package com.google.firebase.remoteconfig.internal

import android.content.Context
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object DefaultsXmlParser {

    /** Each entry with both a key and a value; a malformed file gives the entries read before the fault. */
    @JvmStatic
    fun getDefaultsFromXml(context: Context, xmlResourceId: Int): Map<String, String> {
        val defaults = LinkedHashMap<String, String>()
        val parser = context.resources.getXml(xmlResourceId)
        try {
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> {
                        tag = parser.name
                        // An empty <value/> stands for "".
                        if (tag == "value") value = ""
                    }
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry") {
                            if (key != null && value != null) defaults[key] = value
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
                event = parser.next()
            }
        } catch (e: XmlPullParserException) {
            // Keeps what was read.
        } catch (e: IOException) {
            // Keeps what was read.
        } finally {
            parser.close()
        }
        return defaults
    }
}
