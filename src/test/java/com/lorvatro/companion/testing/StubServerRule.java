package com.lorvatro.companion.testing;

import com.lorvatro.stubserver.StubServer;

import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

/** The stub server, fresh from its seed data for each test, at the address of the app's settings. */
public class StubServerRule extends ExternalResource {
  public StubServer server;

  @Override
  protected void before() throws Throwable {
    // A new server from the seed for every test, so changes one test makes on the server are gone
    // in the next.
    server = new StubServer(Paths.get(StubServer.DEFAULT_SEED));
    // Retries a busy port every 500 ms; the bind error is rethrown on attempt 601, after 601 × 0.5
    // s ≈ 5 min of waiting.
    for (int attempt = 0; ; attempt++) {
      try {
        server.start(StubServer.DEFAULT_PORT);
        return;
      } catch (java.net.BindException busy) { // another build on this machine is using the port: wait for it
        if (attempt > 600) {
          throw busy;
        }
        Thread.sleep(500);
      }
    }
  }

  @Override
  protected void after() {
    server.stop();
  }

  /** Runs the main looper (and lets background requests finish) until the condition holds, at most 5 s. */
  public static void await(BooleanSupplier condition) {
    // The condition is checked before the deadline, so one that holds on the last round still
    // passes; the real 20 ms sleep gives background threads time to post.
    long end = System.currentTimeMillis() + 5000;
    while (true) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("condition not met within 5 s");
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }
}
