@file:JvmName("ResponceResultKt")

package ru.fenroria.news.lib.core.websocket.model

import java.util.Locale

// "##" in the url is a placeholder for the image size suffix
fun parseImageUrl(url: String, size:Int):String{
    val isResize = url.lowercase(Locale.getDefault()).contains("resize##")
    // Size 300: "x/resize##.jpg" becomes "x/resize_300.jpg"; "x/a##jpg" becomes "x/a_300.jpg".
    return if(isResize){
        url.replace("##","_$size")
    }else{
        url.replace("##","_$size.")
    }
}
