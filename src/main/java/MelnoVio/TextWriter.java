/*
 * An empty public class with no fields, methods or constructors.
 */
package MelnoVio;

public class TextWriter {
}
