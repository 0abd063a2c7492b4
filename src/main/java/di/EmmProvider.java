package di;

public final class EmmProvider implements ad.b_2 {

  private final AccountRecord module;
  private final je.a_2<ConversionResult> emmProvider;

  public EmmProvider(AccountRecord accountRecord, je.a_2<ConversionResult> emmProvider) {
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
