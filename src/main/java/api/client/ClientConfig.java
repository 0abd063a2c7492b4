/*
 * Holds fixed client settings: an identifier, an optional locale string, the requestor used for
 * HTTP calls and a retry count. The one-argument constructor fills in defaults. Builder collects
 * values, and its build() goes through the package constructor to the private one, so both paths
 * share that constructor's validation and locale normalization.
 */
package api.client;

import api.http.Requestor;
import api.http.Requestors;
import app.headers.AuthHeaderInterceptor;
import java.util.Locale;

public final class ClientConfig {
   private final String clientIdentifier;
   private final String locale;
   private final int maxRetries;
   private final Requestor requestor;

   private ClientConfig(String clientIdentifier, String locale, Requestor requestor, int maxRetries) {
      // A null identifier or requestor, or a negative retry count, fails before any field is set.
      if (clientIdentifier == null) {
         throw new NullPointerException("clientIdentifier");
      } else if (requestor == null) {
         throw new NullPointerException("httpRequestor");
      } else if (maxRetries < 0) {
         throw new IllegalArgumentException("maxRetries");
      } else {
         this.clientIdentifier = clientIdentifier;
         if (locale == null) {
            locale = null;
         } else if (locale.contains("_") && !locale.startsWith("_")) {
            // Turns an underscore-separated locale string into a language tag.
            String[] parts = locale.split("_", 3);
            // The string has an underscore that is not its first character, and split with a
            // positive limit keeps trailing empty parts, so parts always has two or three entries.
            String language = parts[0];
            String country = parts[1];
            String variant;
            if (parts.length == 3) {
               variant = parts[2];
            } else {
               variant = "";
            }

            // formatLocale keeps only language and country, so "en_us" becomes "en-US" and any
            // variant is dropped. Strings with no underscore, or starting with one, are stored
            // exactly as given.
            locale = formatLocale(new Locale(language, country, variant));
         }

         this.locale = locale;
         this.requestor = requestor;
         this.maxRetries = maxRetries;
      }
   }

   /**
    * The last argument is never read; it lets Builder.build reach the private constructor.
    */
   ClientConfig(String clientIdentifier, String locale, Requestor requestor, int maxRetries, int marker) {
      this(clientIdentifier, locale, requestor, maxRetries);
   }

   public ClientConfig(String clientIdentifier) {
      this(clientIdentifier, (String)null, Requestors.DEFAULT, 0);
   }

   public static ClientConfig.Builder builder(String clientIdentifier) {
      if (clientIdentifier == null) {
         throw new NullPointerException("clientIdentifier");
      } else {
         return new ClientConfig.Builder(clientIdentifier);
      }
   }

   /**
    * Writes the lower-case language, then a hyphen and the upper-case country only when a country
    * is set; a locale of just "fr" gives "fr".
    */
   private static String formatLocale(Locale locale) {
      if (locale == null) {
         return null;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append(locale.getLanguage().toLowerCase());
         if (!locale.getCountry().isEmpty()) {
            builder.append("-");
            builder.append(locale.getCountry().toUpperCase());
         }

         return builder.toString();
      }
   }

   public final String getClientIdentifier() {
      return this.clientIdentifier;
   }

   public final String getLocale() {
      return this.locale;
   }

   public final int getMaxRetries() {
      return this.maxRetries;
   }

   public final Requestor getRequestor() {
      return this.requestor;
   }

   public static final class Builder {
      private final String clientIdentifier;
      private String locale;
      private int maxRetries;
      private Requestor requestor;

      Builder(String clientIdentifier) {
         this.clientIdentifier = clientIdentifier;
         this.locale = null;
         this.requestor = Requestors.DEFAULT;
         this.maxRetries = 0;
      }

      /**
       * A null passed to setRequestor is rejected only here, by the private constructor.
       */
      public final ClientConfig build() {
         return new ClientConfig(this.clientIdentifier, this.locale, this.requestor, this.maxRetries, 0);
      }

      public final void setLocale(Locale locale) {
         this.locale = ClientConfig.formatLocale(locale);
      }

      public final void setMaxRetriesToFive() {
         this.maxRetries = 5;
      }

      public final void setRequestor(AuthHeaderInterceptor requestor) {
         this.requestor = requestor;
      }
   }
}
