/*
 * Timer task that calls LogoCanvas.proceedFrom with the logo canvas it was built for, each time it
 * runs.
 */
import java.util.TimerTask;

class RefreshTask extends TimerTask
{
    final LogoCanvas owner;
    
    RefreshTask(LogoCanvas logoCanvas)
    {
        this.owner = logoCanvas;
    }
    
    public void run()
    {
        LogoCanvas.proceedFrom(this.owner);
    }
}
