package ktor.content

/**
 * One shared instance; its a() override always returns 0.
 */
public object EmptyContent : ud.c_2.b_2() {
  override fun toString(): String = "EmptyContent"
  override fun a(): Long = 0
}
