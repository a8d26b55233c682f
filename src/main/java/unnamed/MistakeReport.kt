/*
 * Holds a reported mistake: its text, its description and its type.
 */
package unnamed

class MistakeReport(val text: String, val description: String, val mistakeType: MistakeType)
