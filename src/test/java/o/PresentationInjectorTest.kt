/*
 * Checks that the injector fills only a page's first slot with escaped bundle JSON, detects slots
 * and rejects pages without one.
 */
package o

import com.altatix.client.Json
import com.altatix.client.response.PresentationBundle
import kotlin.test.*

class PresentationInjectorTest {
    private val slot = "__WTFCODE_PRESENTATION__"

    @Test
    fun injectsTheBundleIntoTheFirstSlotOnly() {
        // The chapter texts hold a closing script tag, an ampersand and U+2028, so escaping is
        // exercised.
        val bundle = PresentationBundle(listOf(
            PresentationBundle.Chapter("a.md", "</script> & more"),
            PresentationBundle.Chapter("b.md", "line\u2028end"),
        ))
        val page = PresentationInjector.injectBundle("<script>b = $slot;</script>$slot", bundle)
        val json = page.removePrefix("<script>b = ").substringBefore(";</script>")
        // With no raw '<', the JSON cannot end the script element early; the round trip shows that
        // escaping loses nothing.
        assertFalse('<' in json)
        assertEquals(bundle, Json.mapper.readValue(json, PresentationBundle::class.java))
        // The second slot stays untouched at the very end, so its index is the page length minus
        // the slot length.
        assertEquals(page.length - slot.length, page.indexOf(slot))
        val e = assertFailsWith<IllegalArgumentException> { PresentationInjector.injectBundle("<p>", bundle) }
        assertEquals("The viewer has no slot for a bundle", e.message)
    }

    @Test
    fun tellsWhetherAPageHasASlot() {
        assertTrue(PresentationInjector.hasPlaceholder("<p>$slot</p>"))
        assertFalse(PresentationInjector.hasPlaceholder("<p></p>"))
    }

    @Test
    fun escapesTheFiveUnsafeCharactersOnly() {
        assertEquals(
            "a\\u0026\\u003c\\u003e\\u2028\\u2029\"é\"",
            PresentationInjector.escapeForScript("a&<>\u2028\u2029\"é\""),
        )
    }
}
