/*
 * Supplies the emulator detector on request by passing each get call on to the module's provider
 * method.
 */
package unnamed;

import com.framgia.android.emulator.EmulatorDetector;

/**
 * Provides the emulator detector.
 */
public final class EmulatorFactory implements BaseTyped<EmulatorDetector> {
    /**
     * The module that builds the detector; get relies on nothing else.
     */
    public final DependencyFactory module;

    public EmulatorFactory(DependencyFactory module) {
        this.module = module;
    }

    @Override
    public final EmulatorDetector get() {
        return module.provideEmulatorDetector();
    }
}
