package hellosign.auth2

internal object InstallBlock : Function1<kd.b_2.a_2, Unit> {
    override fun invoke(builder: kd.b_2.a_2) {
        // Uses the shared JsonSettings.json rather than building a new instance.
        yd.a_2.a(builder, JsonSettings.json)
    }
}
