package app.bootstrap;

/**
 * Abstract type for the service-level component; it adds no members of its own.
 */
public abstract class ServiceComponentBase implements ok.b_2.b_3, qk.a {
}
