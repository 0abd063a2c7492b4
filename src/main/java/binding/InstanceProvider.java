package binding;

/**
 * A provider of one binding's instances, as the generated factories implement it; the same
 * contract as providers.InstanceFactory.
 */
public interface InstanceProvider<T> extends providers.InstanceFactory<T> {
}
