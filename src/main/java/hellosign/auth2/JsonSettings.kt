package hellosign.auth2

import Zf.s_2

/**
 * One shared instance, passed to every client's install step.
 */
internal object JsonSettings {

    val json: Zf.a_2 = s_2.a {
        j(true)
        i()
        h()
        e()
        g()
    }
}
