/*
 * A plain mutable holder whose title stays null until setTitle is called.
 */
package projekt.launcher.providers;

/**
 * A folder of the app drawer.
 */
public class DrawerFolderInfo {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
