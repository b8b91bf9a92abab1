// Stand-in for Play services' binder-interface marker (renamed): RemoteProxy declares it; it has no members.
package ipc.proxy;

public interface RemoteService {
}
