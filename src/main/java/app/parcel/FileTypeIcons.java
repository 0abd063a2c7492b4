/*
 * Builds, once at class initialization, a fixed set of static lookup tables between file
 * extensions, MIME types and icon names, and exposes only the MIME-to-extension lookup. Each
 * register call writes one extension into three tables at once, while registerSecondary writes to
 * a separate table that getExtensionForMime never reads. Because HashMap.put replaces earlier
 * values, the order of the calls in the static block decides which extension a shared MIME type
 * resolves to. The tables are filled only inside the static initializer, which the JVM finishes
 * before any thread can call getExtensionForMime, and nothing here changes them afterwards.
 */
package app.parcel;

import java.util.HashMap;
import java.util.HashSet;

public final class FileTypeIcons
{
    /**
     * Reverse map from MIME type to extension; when several extensions share a MIME type, the one
     * registered last holds the entry.
     */
    private static final HashMap<String, String> extensionByMime = new HashMap<>();
    /**
     * Extension to MIME type; an extension registered twice keeps the MIME type from its later
     * call, as with xml and js below.
     */
    private static final HashMap<String, String> mimeByExtension = new HashMap<>();
    /**
     * Extension to icon name; also holds the custom entries that have no MIME type at all.
     */
    private static final HashMap<String, String> iconByExtension = new HashMap<>();
    /**
     * Extra extension-to-MIME pairs kept apart from mimeByExtension, so they never replace a
     * primary mapping or feed the reverse lookup.
     */
    private static final HashMap<String, String> secondaryMimeByExtension = new HashMap<>();

    /**
     * Records one extension in all three primary maps with plain put calls, so nothing guards
     * against duplicates: a repeated extension or MIME type silently replaces the earlier value.
     * For example, registering jpg with image/jpeg and then jpeg with image/jpeg leaves image/jpeg
     * mapped to jpeg.
     */
    private static void register(String extension, String mimeType, String iconName)
    {
        mimeByExtension.put(extension, mimeType);
        extensionByMime.put(mimeType, extension);
        iconByExtension.put(extension, iconName);
    }

    /**
     * Touches only secondaryMimeByExtension, so the primary tables and getExtensionForMime are
     * unaffected by anything registered here.
     */
    private static void registerSecondary(String extension, String mimeType)
    {
        secondaryMimeByExtension.put(extension, mimeType);
    }

    /**
     * Reads the reverse map directly: an unregistered MIME type, one in a different letter case,
     * or null gives null, since HashMap.get matches String keys exactly and the map holds no null
     * key. Registered types resolve to the last extension listed for them, such as text/plain to
     * txt and application/x-cbr to cb7.
     */
    public static String getExtensionForMime(String mimeType)
    {
        return extensionByMime.get(mimeType);
    }

    /**
     * Runs once when the class is initialized; all table contents come from here, and reordering
     * calls that share a MIME type changes lookup results.
     */
    static
    {
        HashSet imageMimeTypes = new HashSet();

        // text/*
        // Text Documents
        register("htm", "text/html", "page_white_text");
        // htm and html share text/html, so the reverse lookup gives html; likewise asc then txt
        // leaves text/plain mapped to txt, and xsl then xml leaves text/xml mapped to xml.
        register("html", "text/html", "page_white_text");
        register("asc", "text/plain", "page_white_text");
        register("txt", "text/plain", "page_white_text");
        register("xsl", "text/xml", "page_white_text");
        register("xml", "text/xml", "page_white_text");
        register("css", "text/css", "page_white_text");
        register("rtx", "text/richtext", "page_white_text");
        register("rtf", "text/rtf", "page_white_text");
        register("sgm", "text/sgml", "page_white_text");
        register("sgml", "text/sgml", "page_white_text");
        register("tsv", "text/tab-separated-values", "page_white_text");
        register("csv", "text/comma-separated-values", "page_white_text");
        register("vnt", "text/x-vnote", "page_white_text");

        // Microsoft Word Documents
        register("doc", "application/msword", "page_white_word");
        // dot is registered after doc, so application/msword resolves to dot.
        register("dot", "application/msword", "page_white_word");
        register("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "page_white_word");
        register("dotx", "application/vnd.openxmlformats-officedocument.wordprocessingml.template", "page_white_word");
        register("docm", "application/vnd.ms-word.document.macroEnabled.12", "page_white_word");
        register("dotm", "application/vnd.ms-word.template.macroEnabled.12", "page_white_word");

        // Microsoft Excel Documents
        register("xls", "application/vnd.ms-excel", "page_white_excel");
        // xls, xlt and xla share application/vnd.ms-excel; xla, being last, is what the reverse
        // lookup returns.
        register("xlt", "application/vnd.ms-excel", "page_white_excel");
        register("xla", "application/vnd.ms-excel", "page_white_excel");
        register("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "page_white_excel");
        register("xltx", "application/vnd.openxmlformats-officedocument.spreadsheetml.template", "page_white_excel");
        register("xlsm", "application/vnd.ms-excel.sheet.macroEnabled.12", "page_white_excel");
        register("xltm", "application/vnd.ms-excel.template.macroEnabled.12", "page_white_excel");
        register("xlam", "application/vnd.ms-excel.addin.macroEnabled.12", "page_white_excel");
        register("xlsb", "application/vnd.ms-excel.sheet.binary.macroEnabled.12", "page_white_excel");

        // Microsoft PowerPoint Documents
        register("ppt", "application/vnd.ms-powerpoint", "page_white_powerpoint");
        // ppt, pot, pps and ppa share one MIME type, which therefore resolves to ppa.
        register("pot", "application/vnd.ms-powerpoint", "page_white_powerpoint");
        register("pps", "application/vnd.ms-powerpoint", "page_white_powerpoint");
        register("ppa", "application/vnd.ms-powerpoint", "page_white_powerpoint");
        register("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "page_white_powerpoint");
        register("potx", "application/vnd.openxmlformats-officedocument.presentationml.template", "page_white_powerpoint");
        register("ppsx", "application/vnd.openxmlformats-officedocument.presentationml.slideshow", "page_white_powerpoint");
        register("ppam", "application/vnd.ms-powerpoint.addin.macroEnabled.12", "page_white_powerpoint");
        register("pptm", "application/vnd.ms-powerpoint.presentation.macroEnabled.12", "page_white_powerpoint");
        register("potm", "application/vnd.ms-powerpoint.template.macroEnabled.12", "page_white_powerpoint");
        register("ppsm", "application/vnd.ms-powerpoint.slideshow.macroEnabled.12", "page_white_powerpoint");

        // Documents
        register("pdf", "application/pdf", "page_white_acrobat");
        register("ps", "application/postscript", "page_white_acrobat");
        // ai shares application/postscript but gets its own icon; the reverse lookup for that MIME
        // type ends at eps, the last of the three.
        register("ai", "application/postscript", "page_white_vector");
        register("eps", "application/postscript", "page_white_acrobat");
        // Second registration of xml: mimeByExtension now maps xml to application/xml, while
        // text/xml still maps back to xml, so both MIME types resolve to the same extension.
        register("xml", "application/xml", "page_white_text");

        // Code
        register("js", "application/javascript", "page_white_code");
        // Same pattern as xml: js ends with application/x-javascript in mimeByExtension, and both
        // JavaScript MIME types map back to js.
        register("js", "application/x-javascript", "page_white_code");
        register("latex", "application/x-latex", "page_white_code");
        register("sh", "application/x-sh", "page_white_code");
        register("tex", "application/x-tex", "page_white_code");
        // texi and texinfo share a MIME type, leaving application/x-texinfo mapped to texinfo.
        register("texi", "application/x-texinfo", "page_white_code");
        register("texinfo", "application/x-texinfo", "page_white_code");
        register("tcl", "application/x-tcl", "page_white_code");

        // Compressed/Packed
        register("7z", "application/x-7z-compressed", "page_white_compressed");
        register("dmg", "application/x-apple-diskimage", "page_white_compressed");
        register("gz", "application/x-gzip", "page_white_compressed");
        register("tar", "application/x-tar", "page_white_compressed");
        // tgz reuses application/x-gzip, so that MIME type resolves to tgz rather than gz.
        register("tgz", "application/x-gzip", "page_white_compressed");
        register("zip", "application/zip", "page_white_compressed");

        // Flash
        register("swf", "application/x-shockwave-flash", "page_white_flash");

        // Images
        register("bmp", "image/bmp", "page_white_picture");
        register("gif", "image/gif", "page_white_picture");
        // jpg, jpe and jpeg share image/jpeg, which resolves to jpeg; tif and tiff below work the
        // same way, giving tiff.
        register("jpg", "image/jpeg", "page_white_picture");
        register("jpe", "image/jpeg", "page_white_picture");
        register("jpeg", "image/jpeg", "page_white_picture");
        register("png", "image/png", "page_white_picture");
        register("tif", "image/tiff", "page_white_picture");
        register("tiff", "image/tiff", "page_white_picture");
        register("pnm", "image/x-portable-anymap", "page_white_picture");
        register("pbm", "image/x-portable-bitmap", "page_white_picture");
        register("pgm", "image/x-portable-graymap", "page_white_picture");
        register("xbm", "image/x-xbitmap", "page_white_picture");
        register("xwd", "image/x-xwindowdump", "page_white_picture");

        // VRML
        register("wrl", "model/vrml", "page_white");
        register("vrml", "model/vrml", "page_white");

        // Videos
        register("mpg", "video/mpeg", "page_white_film");
        // mpg, mpe and mpeg leave video/mpeg mapped to mpeg; mov then qt gives qt, and 3gp then
        // 3gpp gives 3gpp.
        register("mpe", "video/mpeg", "page_white_film");
        register("mpeg", "video/mpeg", "page_white_film");
        register("mp4", "video/mp4", "page_white_film");
        register("mov", "video/quicktime", "page_white_film");
        register("qt", "video/quicktime", "page_white_film");
        register("mxu", "video/vnd.mpegurl", "page_white_film");
        register("avi", "video/x-msvideo", "page_white_film");
        register("movie", "video/x-sgi-movie", "page_white_film");
        register("3gp", "video/3gpp", "page_white_film");
        register("3gpp", "video/3gpp", "page_white_film");
        register("mkv", "video/x-matroska", "page_white_film");

        // Audio
        register("au", "audio/basic", "page_white_sound");
        // Shared audio MIME types resolve to their last extension: audio/basic to snd, audio/midi
        // to kar, audio/x-aiff to aifc, audio/mpeg to mp3, audio/mp4 to m4r and
        // audio/x-pn-realaudio to rm.
        register("snd", "audio/basic", "page_white_sound");
        register("mid", "audio/midi", "page_white_sound");
        register("midi", "audio/midi", "page_white_sound");
        register("kar", "audio/midi", "page_white_sound");
        register("aif", "audio/x-aiff", "page_white_sound");
        register("aiff", "audio/x-aiff", "page_white_sound");
        register("aifc", "audio/x-aiff", "page_white_sound");
        register("mpga", "audio/mpeg", "page_white_sound");
        register("mp2", "audio/mpeg", "page_white_sound");
        register("mp3", "audio/mpeg", "page_white_sound");
        register("m3u", "audio/x-mpegurl", "page_white_sound");
        register("m4a", "audio/mp4", "page_white_sound");
        register("m4b", "audio/mp4", "page_white_sound");
        register("m4r", "audio/mp4", "page_white_sound");
        register("ram", "audio/x-pn-realaudio", "page_white_sound");
        register("rm", "audio/x-pn-realaudio", "page_white_sound");
        register("ra", "audio/x-realaudio", "page_white_sound");
        register("wav", "audio/x-wav", "page_white_sound");
        register("amr", "audio/3gpp", "page_white_sound");
        register("mka", "audio/x-matroska", "page_white_sound");
        register("3ga", "audio/3ga", "page_white_sound");

        register("wma", "audio/x-ms-wma", "page_white_sound");
        register("wmv", "audio/x-ms-wmv", "page_white_film");

        // Link files
        register("url", "text/url", "page_white_linkfile");
        // url, webloc and website share text/url, so it resolves to website; all three get the
        // same icon.
        register("webloc", "text/url", "page_white_linkfile");
        register("website", "text/url", "page_white_linkfile");

        // Others
        register("apk", "application/vnd.android.package-archive", "page_white");
        register("epub", "application/epub+zip", "page_white");
        register("prc", "application/x-pilot-prc", "page_white");
        register("mobi", "application/x-mobipocket-ebook", "page_white");

        // Comic
        register("cbr", "application/x-cbr", "page_white");
        // All five comic extensions share application/x-cbr, so the reverse lookup returns cb7,
        // the last one registered.
        register("cbz", "application/x-cbr", "page_white");
        register("cbt", "application/x-cbr", "page_white");
        register("cba", "application/x-cbr", "page_white");
        register("cb7", "application/x-cbr", "page_white");

        // Adobe Photoshop
        register("psd", "application/photoshop", "page_white_paint");

        // Sketch
        register("sketch", "application/sketch", "page_white_sketch");

        // Google Docs
        register("gdoc", "application/vnd.google-apps.document", "page_white_gdoc");
        register("gsheet", "application/vnd.google-apps.spreadsheet", "page_white_gsheet");
        register("gslides", "application/vnd.google-apps.presentation", "page_white_gslides");

        // Custom
        iconByExtension.put("paper", "page_white_paper");
        iconByExtension.put("papert", "page_white_paper_template");
        iconByExtension.put("binder", "page_white_paper_binder");

        // Images
        imageMimeTypes.add("image/bmp");
        imageMimeTypes.add("image/gif");
        imageMimeTypes.add("image/png");
        imageMimeTypes.add("image/tiff");
        imageMimeTypes.add("image/x-portable-anymap");
        imageMimeTypes.add("image/x-portable-bitmap");
        imageMimeTypes.add("image/x-portable-graymap");
        imageMimeTypes.add("image/x-xbitmap");
        imageMimeTypes.add("image/x-xwindowdump");


        // Others
        registerSecondary("apk", "application/vnd.android.package-archive");                            // Android Package
        // apk above and wma here repeat a primary registration with the same MIME type; since
        // secondary entries land in their own map, they leave every primary entry as it was.
        registerSecondary("wma", "audio/x-ms-wma");                                                     // Windows Media Audio
        registerSecondary("url", "application/x-url");                                                  // Internet Shortcut
        registerSecondary("epub", "application/epub+zip");                                              // EPUB e-book
        registerSecondary("prc", "application/x-pilot-prc");                                            // Mobipocket E-book
        registerSecondary("mobi", "application/x-mobipocket-ebook");                                    // Mobipocket E-book
        registerSecondary("psafe3", "application/application/x-psafe");                                 // PasswordSafe Database
        registerSecondary("cbr", "application/x-cbr");                                                  // Comic book
        registerSecondary("cbz", "application/x-cbr");                                                  // Comic book
        registerSecondary("cbt", "application/x-cbr");                                                  // Comic book
        registerSecondary("cba", "application/x-cbr");                                                  // Comic book
        registerSecondary("cb7", "application/x-cbr");                                                  // Comic book
        // Extensions such as mmap, mm, rmvb and hwp appear only here, so they have a secondary
        // MIME type but no icon and no reverse mapping.
        registerSecondary("mmap", "application/vnd.mindjet.mindmanager");                               // MindManager
        registerSecondary("xmmap", "application/vnd.mindjet.mindmanager");                              // MindManager
        registerSecondary("mm", "application/x-freemind");                                              // Freemind
        registerSecondary("rmvb", "video/x-rmvb");                                                      // Real Media
        registerSecondary("aa", "audio/audible");                                                       // Audiobook
        registerSecondary("aax", "audio/vnd.audible.aax");                                              // Audiobook
        registerSecondary("bmml", "text/vnd.balsamiq.bmml");                                            // Wireframe
        // vnt already has the same MIME type from the text section; this secondary copy leaves
        // that primary entry unchanged.
        registerSecondary("vnt", "text/x-vnote");                                                       // Vnote
        registerSecondary("hwp", "application/x-hwp");                                                  // Hangul Word Processor
    }
}
