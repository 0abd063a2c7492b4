package app.banner

// Adds the avatar outline to the path for the given layout size.
internal val AvatarShapePath: o0.l0_2.(n0.f_2, a1.k_2) -> Unit = { size, _ ->
    c(
        n0.d_2(
            0.0F,
            n0.f_2.f(size),
            n0.f_2.h(size),
            0.0F
        )
    )
}
