package app.ui.config;

import l8.c_2;

/**
 * Each call to b() creates a new m8.a_2, so no instance is ever shared.
 */
public class ScreenFactory extends d8.a_2 {
  @Override
  public final c_2 b() {
    return new m8.a_2();
  }
}
