/*
 * Holds fixed int identifiers for month-and-year date format names and for a server locale entry.
 * server_locale is assigned in a static initializer instead of at its declaration, so it is not a
 * compile-time constant and reads of it are not inlined into other classes.
 */
package app.factory;

public final class ResourceIds {
    public static final int datetime_apr_year = 2131951831;
    public static final int datetime_aug_year = 2131951832;
    public static final int datetime_dec_year = 2131951833;
    public static final int datetime_feb_year = 2131951834;
    public static final int datetime_jan_year = 2131951835;
    public static final int datetime_jul_year = 2131951836;
    public static final int datetime_jun_year = 2131951837;
    public static final int datetime_mar_year = 2131951838;
    public static final int datetime_may_year = 2131951839;
    public static final int datetime_month_year = 2131951840;
    public static final int datetime_nov_year = 2131951841;
    public static final int datetime_oct_year = 2131951842;
    public static final int datetime_sep_year = 2131951843;
    public static final int server_locale;

    static {
        server_locale = 2131952264;
    }
}
