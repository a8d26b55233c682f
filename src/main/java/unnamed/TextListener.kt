/*
 * Callback contract that receives a single string value.
 */
package unnamed

interface TextListener {

    fun onText(s: String)
}
