/*
 * Contract for turning a link string into a parsed Android Uri.
 */
package app.auth8

import android.net.Uri

interface LinkResolver {
	fun resolve(link: String): Uri
}
