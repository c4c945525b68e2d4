/* Stand-in (stubs/) for React Native, an engine and renderer that is not rebuilt here: selects the Hermes JS engine. */
package com.facebook.hermes.reactexecutor;

public class HermesExecutorFactory {}
