package app.resource

import Sc.x_2
import com.google.gson.Gson

object GsonHolder {
    /**
     * Created once, when the object is first accessed, then shared.
     */
    val gson: Gson = Gson()

    val httpClient = x_2.a_2().b()
}
