/*
 * Stand-in for AndroidX Navigation's NavInflater: reads a navigation graph from the app's XML
 * resources (<navigation> with startDestination; <fragment> and <dialog> with id, name
 * and label; <action> with destination, popUpTo, popUpToInclusive and launchSingleTop;
 * <argument> with argType, nullable and defaultValue; <include> of another graph). Attributes are
 * read by name, whatever their namespace.
 */
package androidx.navigation

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.os.Bundle
import android.util.TypedValue
import org.xmlpull.v1.XmlPullParser

class NavInflater(private val context: Context) {

    fun inflate(graphResId: Int): NavGraph {
        val res = context.resources
        val parser = xmlOf(res, graphResId)
        try {
            var type = parser.next()
            while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) type = parser.next()
            if (type != XmlPullParser.START_TAG) throw IllegalArgumentException("No start tag found in navigation resource $graphResId")
            val destination = inflateNode(res, parser)
            require(destination is NavGraph) { "Root element <${parser.name}> did not inflate into a NavGraph" }
            return destination
        } finally {
            parser.close()
        }
    }

    /** The graph's XML; a navigation resource that is an alias of an XML resource is followed. */
    private fun xmlOf(res: Resources, resId: Int): XmlResourceParser = try {
        res.getXml(resId)
    } catch (e: Resources.NotFoundException) {
        val value = TypedValue()
        res.getValue(resId, value, true)
        if (value.resourceId == 0 || value.resourceId == resId) throw e
        res.getXml(value.resourceId)
    }

    private fun inflateNode(res: Resources, parser: XmlResourceParser): NavDestination {
        val tag = parser.name
        val attrs = Attributes(res, parser)
        if (tag == "include") {
            val graph = inflate(attrs.reference("graph"))
            skipChildren(parser)
            return graph
        }
        // Any unknown tag becomes a plain NavDestination here, where the library throws when no
        // navigator is registered under that name.
        val destination = when (tag) {
            "navigation" -> NavGraph()
            else -> NavDestination(tag)
        }
        destination.id = attrs.reference("id")
        destination.className = attrs.string("name")
        destination.label = attrs.text("label")
        if (destination is NavGraph) destination.setStartDestination(attrs.reference("startDestination"))
        val depth = parser.depth
        while (true) {
            val type = parser.next()
            if (type == XmlPullParser.END_DOCUMENT || (type == XmlPullParser.END_TAG && parser.depth <= depth)) break
            if (type != XmlPullParser.START_TAG) continue
            // A deepLink element is skipped, so no deep links are registered, where the library
            // adds each to its destination.
            when (parser.name) {
                "argument" -> {
                    val argAttrs = Attributes(res, parser)
                    destination.addArgument(argAttrs.string("name") ?: "", inflateArgument(argAttrs))
                    skipChildren(parser)
                }
                "action" -> inflateAction(res, parser, destination)
                "deepLink" -> skipChildren(parser)
                else -> {
                    val child = inflateNode(res, parser)
                    if (destination is NavGraph) destination.addDestination(child)
                }
            }
        }
        return destination
    }

    private fun inflateAction(res: Resources, parser: XmlResourceParser, destination: NavDestination) {
        val attrs = Attributes(res, parser)
        val actionId = attrs.reference("id")
        // Only launchSingleTop and popUpTo are read; the library's action also takes animations
        // and save- and restore-state flags.
        val options = NavOptions.Builder()
            .setLaunchSingleTop(attrs.boolean("launchSingleTop"))
            .setPopUpTo(attrs.reference("popUpTo").takeIf { it != 0 } ?: -1, attrs.boolean("popUpToInclusive"))
            .build()
        val action = NavAction(attrs.reference("destination"), options)
        val defaults = Bundle()
        val depth = parser.depth
        while (true) {
            val type = parser.next()
            if (type == XmlPullParser.END_DOCUMENT || (type == XmlPullParser.END_TAG && parser.depth <= depth)) break
            if (type == XmlPullParser.START_TAG && parser.name == "argument") {
                val argAttrs = Attributes(res, parser)
                val argument = inflateArgument(argAttrs)
                if (argument.isDefaultValuePresent) NavArgument.put(defaults, argAttrs.string("name") ?: "", argument.defaultValue)
                skipChildren(parser)
            } else if (type == XmlPullParser.START_TAG) {
                skipChildren(parser)
            }
        }
        if (!defaults.isEmpty) action.defaultArguments = defaults
        destination.putAction(actionId, action)
    }

    private fun inflateArgument(attrs: Attributes): NavArgument {
        val argType = attrs.string("argType")
        val nullable = attrs.boolean("nullable")
        val raw = attrs.string("defaultValue") ?: return NavArgument(argType, nullable, false, null)
        // With no argType the default stays a string, where the library infers an integer, long,
        // float or boolean from it; hex integers or longs such as 0x1F throw here though the
        // library reads them; a boolean default other than true, in any case, becomes false
        // instead of throwing as in the library.
        val value: Any? = if (raw == "@null") null else when (argType) {
            null, "string" -> raw
            "integer", "reference" -> if (raw.startsWith("@")) attrs.reference("defaultValue") else raw.toInt()
            "long" -> raw.removeSuffix("L").toLong()
            "float" -> raw.toFloat()
            "boolean" -> raw.toBoolean()
            else -> enumValue(argType, raw)
        }
        return NavArgument(argType, nullable, true, value)
    }

    private fun enumValue(className: String, name: String): Any {
        val type = loadClass(className)
        require(type.isEnum) { "$className is not an Enum; its default value can only be @null" }
        @Suppress("UNCHECKED_CAST")
        return java.lang.Enum.valueOf(type as Class<out Enum<*>>, name)
    }

    private fun loadClass(name: String): Class<*> {
        val qualified = if (name.startsWith(".")) context.packageName + name else name
        var candidate = qualified
        while (true) {
            try {
                return Class.forName(candidate, true, javaClass.classLoader)
            } catch (e: ClassNotFoundException) {
                val dot = candidate.lastIndexOf('.')
                if (dot < 0) throw e
                candidate = candidate.substring(0, dot) + "$" + candidate.substring(dot + 1)
            }
        }
    }

    private fun skipChildren(parser: XmlResourceParser) {
        val depth = parser.depth
        while (true) {
            val type = parser.next()
            if (type == XmlPullParser.END_DOCUMENT || (type == XmlPullParser.END_TAG && parser.depth <= depth)) return
        }
    }

    /** The current tag's attributes by local name; read them before the parser moves on. */
    private class Attributes(private val res: Resources, private val parser: XmlResourceParser) {
        private val indexByName = HashMap<String, Int>().apply {
            for (i in 0 until parser.attributeCount) put(parser.getAttributeName(i), i)
        }

        fun reference(name: String): Int {
            val i = indexByName[name] ?: return 0
            return parser.getAttributeResourceValue(i, 0)
        }

        fun string(name: String): String? {
            val i = indexByName[name] ?: return null
            return parser.getAttributeValue(i)
        }

        fun text(name: String): CharSequence? {
            val i = indexByName[name] ?: return null
            val resId = parser.getAttributeResourceValue(i, 0)
            return if (resId != 0) res.getText(resId) else parser.getAttributeValue(i)
        }

        fun boolean(name: String): Boolean {
            val i = indexByName[name] ?: return false
            return parser.getAttributeBooleanValue(i, false)
        }
    }
}
