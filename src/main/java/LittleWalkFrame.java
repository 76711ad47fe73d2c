/*
 * Frame that hosts the applet when it runs standalone; closing the window disposes it and ends the
 * whole process.
 */
import java.awt.Event;
import java.awt.Frame;

class LittleWalkFrame extends Frame {
    public LittleWalkFrame (String title) {
        super(title);
    }

    public boolean handleEvent(Event evt) {
        switch (evt.id) {
            case Event.WINDOW_DESTROY:
                dispose();
                System.exit(0);
                return true;

            default:
                return super.handleEvent(evt);
        }
    }
}
