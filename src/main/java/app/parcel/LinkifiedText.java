/*
 * Turns text with [link]...[/link] markers into plain text plus a list of link offset pairs, and
 * styles a given range of a SpannableStringBuilder as a clickable link.
 */
package app.parcel;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;

import java.util.ArrayList;

public final class LinkifiedText
{
	private final ArrayList<Pair<Integer, Integer>> spans = new ArrayList<>();
	private final String source;
	private final String plainText;
	
	// Strips [link]...[/link] markers and records the start/end offsets of each link in the plain text
	public LinkifiedText(String text)
	{
		source = text;
		StringBuilder builder = new StringBuilder();
		int k = 0;
		// Offsets 6 and 7 are the lengths of [link] and [/link]. Example: "a [link]b[/link] c"
		// gives plain text "a b c" and span (2, 3), end exclusive.
		for (int j, i = text.indexOf("[link]"); i != -1; i = source.indexOf("[link]", k))
		{
			// A [link] with no later [/link] leaves j at -1, and substring throws
			// StringIndexOutOfBoundsException.
			j = source.indexOf("[/link]", i);
			String str = source.substring(i + 6, j);
			builder.append(text.substring(k, i));
			spans.add(Pair.create(Integer.valueOf(builder.length()), Integer.valueOf(str.length() + builder.length())));
			builder.append(str);
			k = j + 7;
		}
		plainText = builder.append(source.substring(k)).toString();
	}
	
	public final ArrayList<Pair<Integer, Integer>> getSpans()
	{
		// Returns the internal list itself, not a copy.
		return spans;
	}
	
	public static void applyLinkStyle(Resources resources, SpannableStringBuilder builder, int start, int end, LinkSpan.OnLinkClickListener listener)
	{
		builder.setSpan(new UnderlineSpan(), start, end, 33);
		builder.setSpan(new ForegroundColorSpan(resources.getColor(com.dropbox.app.hellosign.R.color.color__accent)), start, end, 33);
		builder.setSpan(new LinkSpan(listener), start, end, 33);
	}
	
	@Override
	public final String toString()
	{
		return plainText;
	}
}
