/*
 * Builds one gs from five newly made dependency objects and checks which getters return a shared
 * object and which build a new one on each call.
 */
package c.d.b.b.e.a;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** gs builds its provider graph on the stand-ins, and its getters read that graph. */
public class GsTest {
    /**
     * JUnit makes a new test object for each test method, so each test gets its own component.
     */
    private final gs component = new gs(new ds(), new dz(), new nc0(), new gb0(), new as());

    private static void cached(Object first, Object second) {
        assertNotNull(first);
        assertSame(first, second);
    }

    /**
     * Both results must be non-null, so a null from one call cannot pass as a distinct object.
     */
    private static void fresh(Object first, Object second) {
        assertNotNull(first);
        assertNotNull(second);
        assertNotSame(first, second);
    }

    @Test
    public void cachedGettersReturnTheSameObject() {
        cached(component.b(), component.b());
        cached(component.c(), component.c());
        cached(component.a(), component.a());
        cached(component.d(), component.d());
        cached(component.e(), component.e());
        cached(component.h(), component.h());
    }

    @Test
    public void fAndGBuildANewObjectOnEveryCall() {
        fresh(component.f(), component.f());
        fresh(component.g(), component.g());
    }
}
