/*
 * Reads the viewer page and stops with a message if it has no slot. Otherwise it builds a bundle
 * from the remaining files and prints the filled page.
 */
package o

import com.altatix.client.response.PresentationBundle
import java.io.File

/** Prints the viewer page named first with one chapter for each further file named. */
fun main(args: Array<String>) {
    val html = File(args[0]).readText()
    // Checking first avoids the IllegalArgumentException that injectBundle throws for a page
    // without a slot.
    if (!PresentationInjector.hasPlaceholder(html)) return println("${args[0]} has no slot for a bundle")
    // Each chapter's path is the argument exactly as given.
    val chapters = args.drop(1).map { PresentationBundle.Chapter(it, File(it).readText()) }
    println(PresentationInjector.injectBundle(html, PresentationBundle(chapters)))
}
