package app.ui

import android.view.View
import android.widget.TextView
import app.ui.resources.parseHtml
import com.dropbox.app.hellosign.R
import com.dropbox.common.android.ui.widgets.listitems.DbxListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import screens.views

/** The rules the shared text widgets rest on: the markup of the Compose texts and the list item's XML attributes. */
@RunWith(RobolectricTestRunner::class)
class WidgetRulesTest {

    @Test
    fun markupDropsEveryTagAndKeepsTheWholeLinkAddress() {
        // Text between an inner and an outer closing tag, a sibling tag after a closed one, and a link's text before a nested tag.
        assertEquals("Sign now or later", parseHtml("<b><i>Sign now</i> or later</b>").text)
        assertEquals("ab", parseHtml("<b><i>a</i><u>b</u></b>").text)
        val link = parseHtml("""<a href="https://example.com/terms?lang=en">Read <b>terms</b></a>""")
        assertEquals("https://example.com/terms?lang=en", link.getStringAnnotations("URL", 0, 0).single().item)
    }

    @Test
    fun listItemSubtitleFromXmlShowsOnce() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.dbxListItemSubtitleText, "Due today").build()
        val item = DbxListItem(RuntimeEnvironment.getApplication(), attrs)
        assertEquals(1, views(item).count { it is TextView && it.text == "Due today" && it.visibility == View.VISIBLE })
    }
}
