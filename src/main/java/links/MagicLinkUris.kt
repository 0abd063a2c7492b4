package links

import android.net.Uri
import auth2.MagicLinkUri

/** A sign-in link as the finish step reads it: the whole link, its path and its token (the last path segment). */
fun Uri.toMagicLinkUri(): MagicLinkUri = MagicLinkUri(toString(), path, lastPathSegment)
