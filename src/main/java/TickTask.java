import java.util.TimerTask;

class TickTask extends TimerTask
{
    final SplashCanvas owner;
    
    private TickTask(SplashCanvas gamescreen)
    {
        this.owner = gamescreen;
    }
    
    public void run()
    {
        SplashCanvas.proceedFrom(this.owner);
    }

    TickTask(SplashCanvas gamescreen, TickTask marker)
    {
        this(gamescreen);
    }
}
