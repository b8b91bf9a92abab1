// Stand-in for Media3 session's MediaSessionLegacyStub wrapper (renamed): only its class is read.
package compat;

public class SessionWrapper {
}
