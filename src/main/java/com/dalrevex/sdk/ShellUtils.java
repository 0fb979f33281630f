/*
 * Runs shell commands by writing them to a sh or su process. It collects the exit code and, on
 * request, the output and error text into a CommandResult. exec2 does the work and exec3 wraps one
 * command. Failures are printed, not thrown.
 */
package com.dalrevex.sdk;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ShellUtils {

    /**
     * 执行命令并且输出结果
     */
    public static CommandResult exec3(String command, boolean isRoot) {
        // A single command, with output text always requested.
        return exec2(new String[] {command}, isRoot, true);
    }

    /**
     * 执行命令并且输出结果
     */
    public static CommandResult exec2(String[] commands, boolean isRoot, boolean isNeedResultMsg) {
        // Stays -1 for an empty command list, or when the shell cannot be started or read before
        // waitFor returns.
        int result = -1;
        if (commands == null || commands.length == 0) {
            return new CommandResult(result, null, null);
        }

        Process process = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        StringBuilder successMsg = null;
        StringBuilder errorMsg = null;

        DataOutputStream os = null;
        try {
            // Starts su when isRoot is set, else sh. Commands go in on the shell's standard input,
            // one per line, so each runs in the same shell session.
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            os = new DataOutputStream(process.getOutputStream());
            // 执行命令(execute commands)
            for (String command : commands) {
                // Null entries are skipped; if all are null, the shell gets only exit.
                if (command != null) {
                    os.write(command.getBytes());
                    os.writeBytes("\n");
                    os.flush();
                }
            }
            // Without exit the shell would keep reading input, and the reads below would never
            // reach end of stream.
            os.writeBytes("exit\n");
            os.flush();

            // 获取执行结果(getting results)
            // Both outputs are read to their end before waitFor, the error output on its own
            // thread, so a command that prints more than a pipe holds cannot block the shell.
            // They are read even when not asked for, and then left out of the result.
            StringBuilder output = new StringBuilder();
            final StringBuilder error = new StringBuilder();
            successResult = new BufferedReader(new InputStreamReader(process.getInputStream()));
            errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            final BufferedReader errorReader = errorResult;
            Thread errorThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String line;
                        while ((line = errorReader.readLine()) != null) {
                            // readLine drops line breaks and none are added back, so the lines a
                            // and b come back as ab.
                            error.append(line);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            errorThread.start();
            String s;
            while ((s = successResult.readLine()) != null) {
                output.append(s);
            }
            // Waits for the error reader so the error buffer is complete before it is handed out.
            errorThread.join();
            // Exit code of the shell, which for a bare exit is the status of the last command run.
            result = process.waitFor();
            if (isNeedResultMsg) {
                successMsg = output;
                errorMsg = error;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (successResult != null) {
                    successResult.close();
                }
                if (errorResult != null) {
                    errorResult.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (process != null) {
                // Runs on every path, including after a normal exit.
                process.destroy();
            }
        }
        // Output and error stay null when isNeedResultMsg is false or an exception came before
        // they were assigned.
        return new CommandResult(
                result,
                successMsg == null ? null : successMsg.toString(),
                errorMsg == null ? null : errorMsg.toString());
    }

    public static class CommandResult {

        public CommandResult(int result, String successMsg, String errorMsg) {
            this.exitCode = result;
            this.output = successMsg;
            this.error = errorMsg;
        }

        /**
         * Also -1 when an exception stops the call before waitFor returns.
         */
        public int exitCode; // 结果码， 为- 1时代表参数异常，例如 commands 为 null 或者 长度 为0

        public String output; // 成功信息

        public String error; // 错误信息
    }
}
