// Stand-in for a Play-services (measurement) internal: the registry of flag suppliers that
// app.util.ProviderFactory.supply() reads. Plain: the list starts empty.
package supply;

import java.util.ArrayList;
import java.util.List;

public class Suppliers {
    public static final List list = new ArrayList();
}
