/*
 * Holds a self-contained HTML page that congratulates the user on a completed mission and offers a
 * button that leads to active missions.
 */
package com.example.spinoloco.main.domain.helpers

/**
 * Written as a raw string, so the HTML keeps its indentation and quotes without escaping, and it
 * can stay const only while it contains no $ templates. The page loads Noto Sans from Google Fonts
 * and falls back to sans-serif. It centers a dark panel capped at 800px. Pairing width 100% with
 * box-sizing border-box keeps the 14px padding inside the pill button. Its href calls
 * dp('dp:gf_missions'), which the page never defines, so the link works only where the hosting
 * environment supplies dp.
 */
const val MISSIONS_HTML = """
            <!DOCTYPE html>
            <html lang="en">
            <head>
                <meta charset="UTF-8">
                <meta http-equiv="X-UA-Compatible" content="IE=edge">
                <meta name="viewport" content="width=device-width, initial-scale=1.0">
                <link rel="preconnect" href="https://fonts.googleapis.com">
                <link rel="preconnect" href="https://fonts.gstatic.com" crossorigin>
                <link href="https://fonts.googleapis.com/css2?family=Noto+Sans:wght@400;500;600;700&display=swap" rel="stylesheet">
                <title>Document</title>
                <style>
                    /* CSS Styles */
                    body {
                        background-color: #f0f0f0;
                        margin: 0;
                        padding: 0;
                    }
                    .block {
                        background: #1f1f1f;
                        color: #FFFCF8;
                        padding: 15px 24px;
                        max-width: 800px;
                        margin: 0 auto;
                        display: flex;
                        flex-direction: column;
                        line-height: 1.2;
                    }
                    h1 {
                        font-family: 'Noto Sans', sans-serif;
                        font-size: 34px;
                        font-style: normal;
                        font-weight: bold;
                        text-align: center;
                        margin: 0;
                        margin-bottom: 12px;
                    }
                    h2 {
                        margin: 0;
                        font-family: 'Noto Sans', sans-serif;
                        font-size: 20px;
                        font-style: normal;
                        font-weight: bold;
                        margin-bottom: 19px;
                    }
                    .deposit-link {
                        margin-bottom: 20px;
                        color: #1F1F1F;
                        font-size: 16px;
                        display: inline-block;
                        background: #C89150;
                        border-radius: 300px;
                        font-family: 'Noto Sans', sans-serif;
                        font-weight: 600;
                        font-style: normal;
                        line-height: 19px;
                        width: 100%;
                        box-sizing: border-box;
                        text-align: center;
                        padding: 14px;
                        text-decoration: none;
                    }
                </style>
            </head>
            <body>
                <div class="block">
                    <h1>Congratulations!</h1>
                    <h2>You've successfully completed your mission: "Login 5 consecutive days"</h2>
                    <a class="deposit-link" href="javascript:dp('dp:gf_missions')">Check Active Missions</a>
                </div>
            </body>
            </html>
        """
