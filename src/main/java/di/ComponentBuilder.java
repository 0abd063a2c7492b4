/*
 * Holds a ComponentModule set through setComponent and builds a ComponentImpl from it;
 * createComponent null-checks the module first, so set it beforehand.
 */
package di;

public final class ComponentBuilder {

  private ComponentModule component;

  ComponentBuilder() {}

  public final DeviceComponent createComponent() {
    app.logging.Preconditions.checkNotNull(ComponentModule.class, this.component);
    return new ComponentImpl(this.component);
  }

  public final void setComponent(ComponentModule componentModule) {
    this.component = componentModule;
  }
}
