package di;

public final class ComponentBuilder {

  private MasterAccountRecord component;

  ComponentBuilder() {}

  /**
   * Passes the record set by setComponent, which is null if setComponent was never called.
   */
  public final ComponentProvider createComponent() {
    j0.m_2.a(MasterAccountRecord.class, this.component);
    return new ComponentImpl(this.component);
  }

  public final void setComponent(MasterAccountRecord masterAccountRecord) {
    this.component = masterAccountRecord;
  }
}
