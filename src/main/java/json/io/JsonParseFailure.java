/*
 * A checked exception carrying a Jackson parse error's detail text and location, plus an optional
 * chain of quoted names that locates the failure inside nested JSON. Code unwinding through nested
 * values calls prependReference on the way out, so the outermost name ends up at the head of the
 * chain. getMessage then renders the file, line.column, the dotted path and the detail.
 */
package json.io;

import strings.Concat;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParseException;

import java.io.File;

public final class JsonParseFailure extends Exception {
   public static final long serialVersionUID = 0L;
   public final String detail;
   public final JsonLocation location;
   /**
    * Head of the path list, and the only mutable field; null means no path, and getMessage then
    * skips the path part.
    */
   private JsonParseFailure.PathSegment path;

   public JsonParseFailure(String detail, JsonLocation location) {
      this.detail = detail;
      this.location = location;
      this.path = null;
   }

   public static JsonParseFailure fromParseException(JsonParseException exception) {
      String message = exception.getMessage();
      String detail;
      // Drop the trailing source description from the parser's message
      if (message.lastIndexOf(" at [Source") >= 0) {
         // lastIndexOf cuts at the final occurrence only; for example, "Unexpected character ('x')
         // at [Source: f; line: 1]" becomes "Unexpected character ('x')".
         detail = message.substring(0, message.lastIndexOf(" at [Source"));
      } else {
         detail = message;
      }

      return new JsonParseFailure(detail, exception.getLocation());
   }

   @Override
   public final String getMessage() {
      StringBuilder builder = new StringBuilder();
      JsonLocation loc = this.location;
      Object sourceRef = loc.getSourceRef();
      // Only File sources get a path prefix; any other source reference prints just the position.
      if (sourceRef instanceof File) {
         File sourceFile = (File)sourceRef;
         builder.append(sourceFile.getPath());
         builder.append(": ");
      }

      builder.append(loc.getLineNr());
      builder.append(".");
      builder.append(loc.getColumnNr());
      builder.append(": ");
      JsonParseFailure.PathSegment segment = this.path;
      if (segment != null) {
         builder.append(segment.name);

         for(segment = segment.next; segment != null; segment = segment.next) {
            builder.append(".");
            builder.append(segment.name);
         }

         builder.append(": ");
      }

      builder.append(this.detail);
      return builder.toString();
   }

   public final void prependReference(String name) {
      // Each call pushes a new head, so calls made innermost first, for example "b" then "a", read
      // "a"."b". Names are wrapped in double quotes without escaping.
      this.path = new JsonParseFailure.PathSegment(Concat.concat("\"", name, '"'), this.path);
   }

   public static final class PathSegment {
      public final String name;
      public final JsonParseFailure.PathSegment next;

      public PathSegment(String name, JsonParseFailure.PathSegment next) {
         this.name = name;
         this.next = next;
      }
   }
}
