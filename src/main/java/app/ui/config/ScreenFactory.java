package app.ui.config;

import kotlin.internal.PlatformImplementations;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

/**
 * Each call to defaultPlatformRandom() creates a new PlatformThreadLocalRandom, so no instance is ever shared.
 */
public class ScreenFactory extends PlatformImplementations {
  @Override
  public final Random defaultPlatformRandom() {
    return new PlatformThreadLocalRandom();
  }
}
