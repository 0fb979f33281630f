/*
 * Runs commands in one sh or su process by writing them to its input and ending with exit. It
 * collects standard output and error text and returns them in a CommandResult.
 */
package com.calvira.sdk;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ShellExecutor {

  /**
   * 执行shell命令并返回CommandResult对象
   */
  public static CommandResult execCommand(String command, boolean runInSu) {
    // Wraps a single command and always asks for the output.
    return execCommands(new String[]{command}, runInSu, true);
  }

  public static CommandResult execCommands(String[] commands, boolean runInSu,
                                           boolean needResultMsg) {
    CommandResult commandResult;
    // A null or empty array starts no process and returns -1 with no output.
    if (commands == null || commands.length == 0) {
      return new CommandResult(-1, null, null);
    }
    // Stays -1 if starting, writing, reading or waiting throws.
    int resultCode = -1;
    Process process = null;
    DataOutputStream dos = null;
    BufferedReader successReader = null;
    BufferedReader errorReader = null;
    StringBuilder successMsg = null;
    StringBuilder errorMsg = null;
    try {
      String terminalCommand = runInSu ? "su" : "sh";
      process = Runtime.getRuntime().exec(terminalCommand);
      dos = new DataOutputStream(process.getOutputStream());
      for (String command : commands) {
        // Null entries are skipped; each command is written as one line and flushed so the shell
        // runs it right away.
        if (command != null) {
          dos.write(command.getBytes());
          dos.writeBytes("\n");
          dos.flush();
        }
      }
      // Without exit the shell would keep waiting for input, so the reads below would never end.
      dos.writeBytes("exit\n");
      dos.flush();
      // Both outputs are read to their end before waitFor, the error output on its own thread, so
      // a command that prints more than a pipe holds cannot block the shell; they are kept only
      // when asked for. Lines are joined with no separator, so "a\nb" becomes "ab".
      StringBuilder output = new StringBuilder();
      final StringBuilder error = new StringBuilder();
      successReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
      errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
      final BufferedReader errorLines = errorReader;
      Thread errorThread = new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            String line;
            while ((line = errorLines.readLine()) != null) {
              error.append(line);
            }
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      });
      errorThread.start();
      String lineStr;
      while ((lineStr = successReader.readLine()) != null) {
        output.append(lineStr);
      }
      // Joining first makes sure the error text is complete before it is taken.
      errorThread.join();
      resultCode = process.waitFor();
      if (needResultMsg) {
        // When needResultMsg is false both texts stay null.
        successMsg = output;
        errorMsg = error;
      }
    } catch (IOException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Streams are closed and the process destroyed even after a failure, and the result is built
      // here as well.
      try {
        if (dos != null) {
          dos.close();
        }
        if (successReader != null) {
          successReader.close();
        }
        if (errorReader != null) {
          errorReader.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }

      if (process != null) {
        process.destroy();
      }
      commandResult = new CommandResult(resultCode, successMsg == null ? null : successMsg.toString(), errorMsg != null ? errorMsg.toString() : null);
    }
    return commandResult;
  }

  /**
   * 命令结果
   */
  public static class CommandResult {

    /**
     * 标准输出
     */
    public String stdout;

    /**
     * Only the standard output text is stored; it is null when output was not requested or the run
     * failed early.
     */
    public CommandResult(int result, String successMsg, String errorMsg) {
      this.stdout = successMsg;
    }
  }
}
