package app.banner

import o0.a0_2

interface PainterProvider {
    fun contentColor(composer: Y.h_2): Y.o0_2<a0_2>

    /**
     * initials may be null when no name is given, so implementations must accept null.
     */
    fun backgroundColor(composer: Y.h_2, initials: String?): Y.o0_2<a0_2>
}
