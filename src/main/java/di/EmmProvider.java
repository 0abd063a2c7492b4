package di;

public final class EmmProvider implements providers.InstanceFactory {

  private final AccountRecord module;
  private final javax.inject.Provider<ConversionResult> emmProvider;

  public EmmProvider(AccountRecord accountRecord, javax.inject.Provider<ConversionResult> emmProvider) {
    this.module = accountRecord;
    this.emmProvider = emmProvider;
  }

  @Override
  public final Object get() {

    ConversionResult emmComponent = this.emmProvider.get();

    // Throws NullPointerException when the module is null, even though its value is not otherwise
    // used.
    this.module.getClass();

    xe.l_2.f("emmComponent", emmComponent);

    RestrictionsHelper restrictionsHelper = emmComponent.getRestrictionsHelper();

    j0.m_2.c(restrictionsHelper);

    return restrictionsHelper;
  }
}
