/*
 * Converts server HTML into text for TextViews and plain strings, and manages strikethrough spans
 * while text is being edited. setHtmlText normalizes the markup, parses it, optionally trims
 * trailing newlines, and then replaces each link span with a LinkSpan bound to the navigator.
 * Strikethrough works as a pair of calls: the first leaves an empty marker span at the end, and
 * the second stretches it over the text added since.
 */
package unnamed

import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.URLSpan
import android.widget.TextView

/**
 * Открывает зачеркивание в конце текста или закрывает последнее открытое зачеркивание.
 *
 * @param add Если true, то открыть зачеркивание, если false - то закрыть.
 * @param editable Текст, к которому применяется зачеркивание.
 */
fun setStrikethrough(add: Boolean, editable: Editable) {
	applyStrikethrough(add, editable)
}

/**
 * Removes ul tags and turns each li into a paragraph that starts with a bullet and two spaces, so
 * list items render as separate bulleted lines.
 */
fun normalizeHtml(html: String): String =
	html.replace("&nbsp;", "\u00A0")
		.replace("<ul>", "")
		.replace("</ul>", "")
		.replace("<li>", "<p>\u2022  ")
		.replace("</li>", "</p>")


// Ищет с конца span заданного класса с флагом SPAN_EXCLUSIVE_EXCLUSIVE
private fun findLastSpan(editable: Editable, spanClass: Class<*>): Any? {
	val spans = editable.getSpans(0, editable.length, spanClass)
	if (spans.size != 0) {
		// Walks backwards from the last span and returns the first one whose flags are exactly
		// SPAN_EXCLUSIVE_EXCLUSIVE, which is how applyStrikethrough marks an open span. It returns
		// null if there is no such span.
		var i = spans.size
		if (1 <= i) {
			while (true) {
				i--
				if (editable.getSpanFlags(spans[i]) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
					return spans[i]
				}
				if (1 > i) {
					break
				}
			}
		}
	}
	return null
}

// Пробелы внутри <nobr> заменяются на неразрывные
fun decodeNobrText(text: String): String {
	// Only text that starts with this nobr tag goes through the character scan. Other text just
	// gets &nbsp; and &amp; decoded.
	return if (text.startsWith("<nobr class=\"_\">")) {
		try {
			// The nobr tags become single placeholder characters, so the scan can track entering
			// and leaving a run one character at a time.
			val annotatedString =
				text
					.replace("&amp;", "&")
					.replace("<nobr class=\"_\">", "\u00E1")
					.replace("</nobr>", "\u00E9")
			var space = false
			var res = ""
			for (i in 0 until annotatedString.length) {
				val c =
					annotatedString[i]
				if (c == '\u00E1') {
					space = true
				} else if (space && c == ' ') {
					res += "\u00A0"
				} else if (c == '\u00E9') {
					space = false
					res += "\u00A0"
				} else {
					res += c
				}
			}
			res
		} catch (e: Exception) {
			text.replace("&nbsp;", "\u00A0").replace(
				"&amp;",
				"&"
			)
		}
	} else {
		text.replace("&nbsp;", "\u00A0").replace(
			"&amp;",
			"&"
		)
	}
}

fun htmlToPlainText(text: String): String {
	return if (text.startsWith("<nobr class=\"_\">")) {
		try {
			// The nobr tags are swapped for markers before the regexes run, because the
			// tag-stripping pattern would otherwise delete them. br tags are turned into newlines
			// before the general strip for the same reason.
			val annotatedString =
				Regex("<.*?(>|/>)").replace(
					Regex("<br.*?(>|/>)")
						.replace(
							text
								.replace("&amp;", "&")
								.replace("<nobr class=\"_\">", "\u00E1")
								.replace("</nobr>", "\u00E9"),
							"\n"
						), ""
				)
			var space = false
			var res = ""
			for (i in 0 until annotatedString.length) {
				val c = annotatedString[i]
				if (c == '\u00E1') {
					space = true
				} else if (space && c == ' ') {
					res += "\u00A0"
				} else if (c == '\u00E9') {
					space = false
					res += "\u00A0"
				} else {
					res += c
				}
			}
			res
		} catch (e: Exception) {
			Regex(
				"<.*?(>|/>)"
			).replace(
				Regex(
					"<br.*?(>|/>)"
				).replace(
					text,
					"\n"
				), ""
			)
				.replace("&nbsp;", "\u00A0").replace(
					"&amp;",
					"&"
				)
		}
	} else {
		Regex("<.*?(>|/>)").replace(
			Regex("<br.*?(>|/>)")
				.replace(
					text,
					"\n"
				), ""
		)
			.replace("&nbsp;", "\u00A0").replace(
				"&amp;",
				"&"
			)
	}
}

/**
 * Removes a final "\n\n", or else a single "\n". With fewer than two characters, subSequence
 * throws, the empty catch absorbs it, and the input comes back unchanged.
 */
private fun trimTrailingNewlines(htmlString: Spanned): Spanned {
	var result = htmlString
	try {
		if (htmlString.subSequence(
				htmlString.length - 2,
				htmlString.length
			).toString() == "\n\n"
		) {
			result = SpannableStringBuilder(htmlString.subSequence(0, htmlString.length - 2))
		} else if (htmlString.subSequence(
				htmlString.length - 1,
				htmlString.length
			).toString() == "\n"
		) {
			result = SpannableStringBuilder(htmlString.subSequence(0, htmlString.length - 1))
		}
	} catch (e: Exception) {
	}
	return result
}

fun replaceUrlSpan(
	strBuilder: SpannableStringBuilder,
	span: URLSpan,
	navigator: ScreenNavigator?
) {
	// The LinkSpan reuses the old span's range and flags so it covers exactly the same text. The
	// URLSpan is then removed so the two spans do not overlap.
	val linkStart = strBuilder.getSpanStart(span)
	val linkEnd = strBuilder.getSpanEnd(span)
	val flags = strBuilder.getSpanFlags(span)
	val url = span.getURL()
	strBuilder.setSpan(
		LinkSpan(
			url,
			navigator
		), linkStart, linkEnd, flags
	)
	strBuilder.removeSpan(span)
}

fun setHtmlText(
	text: TextView,
	html: String,
	navigator: ScreenNavigator?,
	trimTrailingNewlines: Boolean = false
) {
	// The four-argument fromHtml with flags exists from API 24 (N) onwards. Older devices use the
	// three-argument form.
	var sequence: Spanned =
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Html.fromHtml(normalizeHtml(html), 0, null, ListTagHandler())
		} else Html.fromHtml(normalizeHtml(html), null, ListTagHandler())
	if (trimTrailingNewlines) {
		sequence = trimTrailingNewlines(sequence)
	}
	val strBuilder = SpannableStringBuilder(sequence)
	// The spans are collected into an array before the loop, so adding and removing spans inside
	// the loop does not change what is iterated.
	val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
	for (span in urls) {
		if (navigator != null) {
			replaceUrlSpan(strBuilder, span, navigator)
		} else {
			strBuilder.removeSpan(span)
		}
	}
	// Kotlin's trim returns a subSequence of the builder, which keeps its spans, and SPANNABLE
	// keeps them attachable in the view.
	val temp = strBuilder.trim()
	text.setText(temp, TextView.BufferType.SPANNABLE)
}

private fun applyStrikethrough(add: Boolean, editable: Editable) {
	val end = editable.length
	// Adding places a zero-length exclusive span at the current end as a marker, and nothing is
	// struck through yet.
	if (add) {
		editable.setSpan(
			StrikethroughSpan(), end, end,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)
	} else {
		val span =
			findLastSpan(
				editable,
				StrikethroughSpan::class.java
			)
		// Closing replaces the marker with a span from its start to the current end. If nothing
		// was added since the marker (start equals end), the marker is only removed.
		val start = editable.getSpanStart(span)
		editable.removeSpan(span)
		if (start != end) {
			editable.setSpan(
				StrikethroughSpan(), start, end,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE
			)
		}
	}
}

/**
 * JvmName is needed because each extension compiles to the same JVM signature as the top-level
 * function it wraps.
 */
@JvmName("setHtmlTextOf")
fun TextView.setHtmlText(html: String, navigator: ScreenNavigator?, trimTrailingNewlines: Boolean = false) =
	setHtmlText(this, html, navigator, trimTrailingNewlines)

@JvmName("decodeNobrTextOf")
fun String.decodeNobrText(): String = decodeNobrText(this)

@JvmName("htmlToPlainTextOf")
fun String.htmlToPlainText(): String = htmlToPlainText(this)
