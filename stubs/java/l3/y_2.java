// Stand-in for MediaRouter's RouteInfo (shrunk name): c the route id, j(volume) asks the route to set its volume (kept in volume here).
package l3;

public class y_2 {
    public String c;
    public int volume;

    public void j(int volume) {
        this.volume = volume;
    }
}
