package dates;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.Set;

/**
 * Moshi adapter factory for dates: a {@link Date} is read and written as an RFC 3339 string.
 */
public final class DateAdapter implements JsonAdapter.Factory {
    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        if (type != Date.class || !annotations.isEmpty()) {
            return null;
        }
        return new Rfc3339DateJsonAdapter().nullSafe();
    }
}
