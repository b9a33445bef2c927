/*
 * Timer task that calls SplashCanvas.proceedFrom with the splash canvas it was built for, each
 * time it runs.
 */
import java.util.TimerTask;

class TickTask extends TimerTask
{
    final SplashCanvas owner;
    
    TickTask(SplashCanvas splashCanvas)
    {
        this.owner = splashCanvas;
    }
    
    public void run()
    {
        SplashCanvas.proceedFrom(this.owner);
    }
}
