/*
 * Untyped one-argument function; OutputUseCase calls each listener of this type with itself.
 */
package functions;

public interface SingleArgFunction {
    Object invoke(Object it);
}
