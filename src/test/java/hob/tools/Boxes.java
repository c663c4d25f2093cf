package hob.tools;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Runs a job that opens modal boxes on the event thread, as the tools' own actions run, so that a
 * box's show has set up its modal wait before any answer can arrive. Answers each box in turn from
 * a second thread: a JOptionPane with the value given, any other box by pressing the button whose
 * action command is the value given (a MessageDialog's button bit). With no value left, or no
 * such button, OK or the first button.
 */
public class Boxes
{
  /** Each box answered: a JOptionPane's message, else the box's title. Read it after answer returns. */
  public final List<String> shown = new ArrayList<>();

  public void answer(Runnable job, Object... answers) throws Exception
  {
    // Answers go to boxes in the order found. A box beyond them gets null, meaning OK or the first
    // button.
    LinkedList<Object> left = new LinkedList<>(Arrays.asList(answers));
    Thread answerer = new Thread(() -> {
      try
      {
        while (true)
        {
          for (Window w : Window.getWindows())
            if (w instanceof Dialog && w.isShowing())
            {
              Dialog box = (Dialog) w;
              Object answer = left.isEmpty() ? null : left.removeFirst();
              shown.add(box instanceof JDialog ? pane(box).getMessage().toString() : box.getTitle());
              // A JOptionPane forgets its value when its componentShown event arrives, an event
              // that showing posts under the tree lock. So the answer goes on the event thread,
              // after that event, and again while the box is still showing.
              synchronized (box.getTreeLock()) {}
              while (box.isShowing())
              {
                EventQueue.invokeAndWait(() -> press(box, answer));
                Thread.sleep(20);
              }
            }
          Thread.sleep(20);
        }
      }
      catch (InterruptedException e) {}
      catch (Exception e) { throw new RuntimeException(e); }
    });
    answerer.start();
    // invokeAndWait returns once the job and its modal waits end. The poller is then stopped, and
    // join makes shown complete before it is read.
    try { EventQueue.invokeAndWait(job); }
    finally
    {
      answerer.interrupt();
      answerer.join();
    }
  }

  private static JOptionPane pane(Dialog box)
  {
    // Expects the option pane as the content pane's first child, as JOptionPane's own dialogs are
    // built.
    return (JOptionPane) ((JDialog) box).getContentPane().getComponent(0);
  }

  private static void press(Dialog box, Object answer)
  {
    if (box instanceof JDialog)
      pane(box).setValue(answer == null ? JOptionPane.OK_OPTION : answer);
    else
    {
      Button btn = button(box, answer);
      // An answer that matches no button falls back to the first button found.
      if (btn == null)
        btn = button(box, null);
      // Dispatching the ActionEvent reaches the button's action listeners as a click would, on the
      // event thread.
      btn.dispatchEvent(new ActionEvent(btn, ActionEvent.ACTION_PERFORMED, btn.getActionCommand()));
    }
  }

  private static Button button(Container c, Object answer)
  {
    for (Component child : c.getComponents())
    {
      // Depth first: the first matching button in component order wins. With a null answer that is
      // the first button of any kind.
      if (child instanceof Button && (answer == null || answer.toString().equals(((Button) child).getActionCommand())))
        return (Button) child;
      Button found = child instanceof Container ? button((Container) child, answer) : null;
      if (found != null)
        return found;
    }
    return null;
  }
}
