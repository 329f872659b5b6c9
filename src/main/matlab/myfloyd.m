function [dist, mypath] = myfloyd(a, sb, db)
% MYFLOYD Shortest path by Floyd's algorithm.
%   [dist, mypath] = myfloyd(a, sb, db): a is the n-by-n weight matrix of a
%   directed graph (a(i,j) the length of edge i->j, Inf where there is none,
%   0 on the diagonal). dist is the shortest length from sb to db and mypath
%   the row of vertices from sb to db; where db can't be reached, dist = Inf
%   and mypath = [].
n = size(a, 1);
next = repmat(1:n, n, 1);   % next(i,j): the vertex after i on the way to j
for k = 1:n
    s = repmat(a(:, k), 1, n) + repmat(a(k, :), n, 1);
    shorter = s < a;
    a(shorter) = s(shorter);
    viak = repmat(next(:, k), 1, n);
    next(shorter) = viak(shorter);
end
dist = a(sb, db);
mypath = [];
if ~isinf(dist)
    mypath = sb;
    while mypath(end) ~= db
        mypath(end + 1) = next(mypath(end), db);
    end
end
