package o

import com.altatix.client.Json
import com.altatix.client.response.PresentationBundle

object PresentationInjector {
    private const val PLACEHOLDER = "__WTFCODE_PRESENTATION__"

    fun hasPlaceholder(html: String): Boolean {
        return html.contains(PLACEHOLDER)
    }

    fun injectBundle(html: String, bundle: PresentationBundle): String {
        // Only the first placeholder is replaced; any later copies stay in the output unchanged.
        val index = html.indexOf(PLACEHOLDER)
        // Fails with IllegalArgumentException rather than returning the page unchanged.
        require(index >= 0) { "The viewer has no slot for a bundle" }
        val before = html.substring(0, index)
        val json = Json.mapper.writeValueAsString(bundle)
        val escaped = escapeForScript(json)
        val after = html.substring(index + PLACEHOLDER.length)
        return before + escaped + after
    }

    /**
     * Replaces characters that are unsafe in inline HTML script text (`&`,
     * `<`, `>`, U+2028, U+2029) with their `\u` escapes. These only occur
     * inside JSON string literals, so the parsed value stays the same.
     */
    fun escapeForScript(json: String): String {
        // Each escaped character becomes six, so the 64 spare characters cover about a dozen
        // escapes before the builder must grow.
        val sb = StringBuilder(json.length + 64)
        for (ch in json) {
            when (ch) {
                '&' -> sb.append("\\u0026")
                '<' -> sb.append("\\u003c")
                '>' -> sb.append("\\u003e")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> sb.append(ch)
            }
        }
        return sb.toString()
    }
}
