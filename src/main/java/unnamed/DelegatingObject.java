package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class DelegatingObject {

    /**
     * Abstract accessor for the object being delegated to.
     */
    public abstract Object delegate();

    @Override
    public String toString() {
      // Forwards to the delegate; throws if delegate() returns null.
      return delegate().toString();
    }
  }
