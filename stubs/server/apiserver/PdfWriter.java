/*
 * Stand-in for the e-signature back end's document rendering: part of the API server stand-in
 * (see ApiServer). It writes a minimal valid PDF built from what was uploaded: one page per
 * uploaded file, JPEG files drawn as images, other files listed by name and size, and a closing
 * page with the request's title, message and each signer's status.
 */
package apiserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class PdfWriter {
    private static final int WIDTH = 595;
    private static final int HEIGHT = 842;

    private final List<byte[]> objects = new ArrayList<>();

    private int add(byte[] body) {
        objects.add(body);
        return objects.size();
    }

    private int add(String body) {
        return add(body.getBytes(StandardCharsets.ISO_8859_1));
    }

    /** Builds the document: the uploaded files first, then a page of the given summary lines. */
    static byte[] render(List<ServerData.FileBlob> files, List<String> summary) {
        PdfWriter w = new PdfWriter();
        int font = w.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        // The pages object is number 2 once the font is 1; kids are filled in at the end.
        w.objects.add(null);
        int pagesRef = 2;
        List<Integer> pages = new ArrayList<>();
        for (ServerData.FileBlob file : files) {
            int[] size = file.isJpeg() ? jpegSize(file.bytes) : null;
            if (size != null) {
                int image = w.addStream("/Type /XObject /Subtype /Image /Width " + size[0] + " /Height " + size[1]
                        + " /ColorSpace /" + (size[2] == 1 ? "DeviceGray" : size[2] == 4 ? "DeviceCMYK" : "DeviceRGB")
                        + " /BitsPerComponent 8 /Filter /DCTDecode", file.bytes);
                double scale = Math.min((WIDTH - 40.0) / size[0], (HEIGHT - 40.0) / size[1]);
                long iw = Math.round(size[0] * scale);
                long ih = Math.round(size[1] * scale);
                String draw = "q " + iw + " 0 0 " + ih + " 20 " + (HEIGHT - 20 - ih) + " cm /Im0 Do Q";
                int content = w.addStream("", draw.getBytes(StandardCharsets.ISO_8859_1));
                pages.add(w.add("<< /Type /Page /Parent " + pagesRef + " 0 R /MediaBox [0 0 " + WIDTH + " " + HEIGHT
                        + "] /Resources << /XObject << /Im0 " + image + " 0 R >> >> /Contents " + content + " 0 R >>"));
            } else {
                List<String> lines = new ArrayList<>();
                lines.add("Document: " + file.name);
                lines.add("Type: " + file.contentType + ", " + file.bytes.length + " bytes");
                lines.addAll(textPreview(file));
                pages.add(w.textPage(pagesRef, font, lines));
            }
        }
        pages.add(w.textPage(pagesRef, font, summary));
        StringBuilder kids = new StringBuilder();
        for (int page : pages) {
            kids.append(page).append(" 0 R ");
        }
        w.objects.set(pagesRef - 1, ("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>")
                .getBytes(StandardCharsets.ISO_8859_1));
        int catalog = w.add("<< /Type /Catalog /Pages " + pagesRef + " 0 R >>");
        return w.write(catalog);
    }

    private static List<String> textPreview(ServerData.FileBlob file) {
        List<String> lines = new ArrayList<>();
        if (file.contentType.startsWith("text/")) {
            for (String line : new String(file.bytes, StandardCharsets.UTF_8).split("\n")) {
                if (lines.size() >= 40) {
                    break;
                }
                lines.add(line);
            }
        }
        return lines;
    }

    private int textPage(int pagesRef, int font, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 40 ").append(HEIGHT - 60).append(" Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(escape(line)).append(") '");
        }
        text.append(" ET");
        int content = addStream("", text.toString().getBytes(StandardCharsets.ISO_8859_1));
        return add("<< /Type /Page /Parent " + pagesRef + " 0 R /MediaBox [0 0 " + WIDTH + " " + HEIGHT
                + "] /Resources << /Font << /F1 " + font + " 0 R >> >> /Contents " + content + " 0 R >>");
    }

    private int addStream(String dict, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] head = ("<< " + dict + " /Length " + data.length + " >>\nstream\n").getBytes(StandardCharsets.ISO_8859_1);
        out.write(head, 0, head.length);
        out.write(data, 0, data.length);
        byte[] tail = "\nendstream".getBytes(StandardCharsets.ISO_8859_1);
        out.write(tail, 0, tail.length);
        return add(out.toByteArray());
    }

    private byte[] write(int catalog) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "%PDF-1.4\n");
        long[] offsets = new long[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = out.size();
            writeAscii(out, (i + 1) + " 0 obj\n");
            byte[] body = objects.get(i);
            out.write(body, 0, body.length);
            writeAscii(out, "\nendobj\n");
        }
        long xref = out.size();
        writeAscii(out, "xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (long offset : offsets) {
            writeAscii(out, String.format("%010d 00000 n \n", offset));
        }
        writeAscii(out, "trailer\n<< /Size " + (objects.size() + 1) + " /Root " + catalog + " 0 R >>\nstartxref\n"
                + xref + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }

    private static String escape(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') {
                b.append('\\').append(c);
            } else if (c < 32 || c > 255) {
                b.append('?');
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }

    /** Reads width, height and component count from a JPEG's start-of-frame marker, or null. */
    static int[] jpegSize(byte[] d) {
        int i = 2;
        while (i + 9 < d.length) {
            if ((d[i] & 0xff) != 0xff) {
                return null;
            }
            int marker = d[i + 1] & 0xff;
            int len = ((d[i + 2] & 0xff) << 8) | (d[i + 3] & 0xff);
            if (marker >= 0xc0 && marker <= 0xc3) {
                int h = ((d[i + 5] & 0xff) << 8) | (d[i + 6] & 0xff);
                int w = ((d[i + 7] & 0xff) << 8) | (d[i + 8] & 0xff);
                return new int[] {w, h, d[i + 9] & 0xff};
            }
            i += 2 + len;
        }
        return null;
    }
}
