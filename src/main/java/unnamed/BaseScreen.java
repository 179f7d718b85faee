/*
 * Holds the Application link that each screen reads as super.app.
 */
package unnamed;

import mainpackage.Application;

public abstract class BaseScreen {
   public Application app = null;

   public BaseScreen(Application app) {
      this.app = app;
   }
}
